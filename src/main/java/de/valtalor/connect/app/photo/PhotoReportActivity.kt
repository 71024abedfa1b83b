/*
 * Runs a photo-capture session and turns the captured bitmaps into an uploaded report. onCreate
 * registers observers on PhotoSessionViewModel: photoAllowed gates setup and the session start,
 * viewState feeds images into the grid adapter and switches between the capturing and confirming
 * layouts, and two countdown streams drive the progress bars. Once capture stops, the screen shows
 * the editable fields, enables delete and an add cell, and starts an auto-send countdown that any
 * touch cancels. The report goes out through the confirm button or when the countdown expires.
 * Cancel, a blocked session or leaving the screen ends the session instead, and reportClosed
 * records that an exit already happened.
 */
package de.valtalor.connect.app.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.bluetooth.saveBitmapToTempFile
import app.bluetooth.showOverLockScreen
import app.ui.binding.FrameListBinding

import de.valtalor.connect.app.R
import de.valtalor.connect.app.photo.PhotoSessionViewModel.ViewState
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.ReportStatus
import de.valtalor.core.services.cloud.model.PhotoReportData
import de.valtalor.keyboard.R as KeyboardR

import logging.Logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*******************************************************************************
 * PhotoReportActivity is a view activity for photo report operations
 ******************************************************************************/
class PhotoReportActivity : ComponentActivity() {

    /**
     * The two layouts applyScreenState switches between: IN_PROGRESS while the view model reports
     * Capturing, TO_CONFIRM once it reports Stopped.
     */
    enum class ReportPhase { IN_PROGRESS, TO_CONFIRM }

    private lateinit var binding: FrameListBinding
    private val viewModel: PhotoSessionViewModel by viewModels()
    /**
     * Set by sendReport, onCancelClicked and showErrorAndClose before they call finish(), so
     * onStop reports an abandoned session only when none of those exits has already ended it.
     */
    private var reportClosed = false

    /**
     * Grid adapter whose dataSet is also read by the activity when sending. The flags changed
     * through the setters are only stored, so the caller must notify afterwards, as
     * applyScreenState does.
     */
    private class PhotoAdapter(
        val dataSet: ArrayList<Bitmap> = arrayListOf(),
        private var showDelete: Boolean = true,
        private var showAdd: Boolean = false,
        private val onAddItemClicked: () -> Unit = {}
    ) : RecyclerView.Adapter<PhotoViewHolder>() {

        private fun bindImage(holder: PhotoViewHolder) {
            holder.imageView.setImageBitmap(dataSet[holder.adapterPosition])
            // A recycled holder may previously have been the add cell, whose image click starts a
            // new session, so that listener is cleared here.
            holder.imageView.setOnClickListener(null)
            if (showDelete) {
                holder.deleteIcon.visibility = View.VISIBLE
                holder.deleteIcon.setOnClickListener { onDeleteClicked(holder, it) }
            } else {
                holder.deleteIcon.visibility = View.GONE
            }
        }

        private fun onDeleteClicked(holder: PhotoViewHolder, view: View) {
            // The position is read at click time rather than captured at bind, because earlier
            // deletions shift the indices; NO_POSITION means the holder is no longer bound to an
            // item, so the click is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Removing from dataSet is what keeps the photo out of the report, since sendReport
            // reads this same list.
            dataSet.removeAt(position)
            notifyItemRemoved(position)
        }

        private fun onAddClicked(view: View) {
            onAddItemClicked()
        }

        fun setAddVisible(visible: Boolean) {
            showAdd = visible
        }

        fun setDeleteVisible(visible: Boolean) {
            showDelete = visible
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PhotoViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_photo, viewGroup, false)
            return PhotoViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: PhotoViewHolder, position: Int) {
            if (showAdd) {
                // With the add cell on, positions below dataSet.size are photos and position
                // dataSet.size is the add cell; with 3 photos, positions 0 to 2 show images and
                // position 3 shows the add icon.
                if (position < dataSet.size) {
                    bindImage(viewHolder)
                } else {
                    // The last cell acts as the "add image" button
                    viewHolder.imageView.setImageResource(R.drawable.ic_add_image_24)
                    viewHolder.deleteIcon.visibility = View.GONE
                    viewHolder.imageView.setOnClickListener { onAddClicked(it) }
                }
            } else {
                bindImage(viewHolder)
            }
        }

        // The extra item exists only while showAdd is set, so toggling it changes the count by one
        // and needs a full refresh.
        override fun getItemCount(): Int = if (showAdd) dataSet.size + 1 else dataSet.size
    }

    private class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById returns null if item_photo lacks either id, so the !! makes a layout
         * mismatch fail when the holder is created; the image id comes from the keyboard module's
         * R.
         */
        val imageView: ImageView = view.findViewById<ImageView>(KeyboardR.id.image)!!
        val deleteIcon: ImageView = view.findViewById<ImageView>(R.id.delete_icon)!!
    }

    /**
     * The add cell restarts capture. unblockTriggers undoes the blockTriggers call made on
     * entering TO_CONFIRM, and images from the new session are appended to the same dataSet.
     */
    private val adapter = PhotoAdapter(
        onAddItemClicked = {
            viewModel.unblockTriggers()
            viewModel.startPhotoSession()
        }
    )

    private fun sendReport() {
        // Set first so that the onStop following finish() does not also end the session as
        // abandoned.
        reportClosed = true
        val images = adapter.dataSet
        if (images.count() > 0) {
            val title = binding.statusText.text.toString()
            val summary = binding.footerInput.text.toString()
            val description = binding.searchInput.text.toString()
            // Each bitmap is written to a temporary JPEG at the view model's quality. Results that
            // are not String are dropped by filterIsInstance, so the report can list fewer paths
            // than images.
            val imagePaths = images.map { it.saveBitmapToTempFile(this, viewModel.jpegQuality) }
            viewModel.uploadPhotoReport(
                PhotoReportData(
                    title = title,
                    summary = summary,
                    description = description,
                    imagesUrls = imagePaths.filterIsInstance<String>()
                )
            )
            Logger.tag("PGPHOTOREPORT").info("Photo report sent with ${adapter.dataSet.count()} images!")
            sendReportStatus(ReportStatus.REPORT_CREATED, binding.statusText.text.toString())
        } else {
            Logger.tag("PGPHOTOREPORT").warn("Photo report not sent without images!")
            // With no images nothing is uploaded; the session is ended with a reason instead, and
            // finish() below runs in both branches.
            viewModel.finishSession("No images were taken during a session")
        }
        finish()
    }

    /**
     * Sends the current summary and description field texts with every status. The
     * REPORT_REQUESTED call in onCreate runs before the intent extras are copied into those
     * fields.
     */
    private fun sendReportStatus(status: ReportStatus, reason: String) {
        viewModel.sendPhotoReportStatus(
            status,
            reason,
            binding.footerInput.text.toString(),
            binding.searchInput.text.toString()
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyScreenState(phase: ReportPhase) {
        when (phase) {
            ReportPhase.IN_PROGRESS -> {
                binding.statusText.setText(R.string.take_photos_in_progress)
                binding.loadingBar.visibility = View.VISIBLE
                binding.contentGroup.visibility = View.INVISIBLE
                binding.footerText.visibility = View.INVISIBLE
                binding.footerInput.visibility = View.INVISIBLE
                binding.titleText.visibility = View.INVISIBLE
                binding.searchInput.visibility = View.INVISIBLE
                binding.headerText.visibility = View.INVISIBLE
                binding.footerProgress.visibility = View.INVISIBLE
                // retryButton.isClickable doubles as the "confirming" flag that dispatchTouchEvent
                // reads to decide whether a touch cancels auto-send.
                binding.retryButton.isClickable = false
                // Force scroll to the end
                binding.scrollContainer.smoothScrollTo(0, binding.scrollContainer.getBottom())
                // Hide delete button on images and add button
                adapter.setDeleteVisible(false)
                adapter.setAddVisible(false)
                // A full refresh is needed because both flags change how every row renders and the
                // add cell alters the item count.
                adapter.notifyDataSetChanged()
            }
            ReportPhase.TO_CONFIRM -> {
                // IN_PROGRESS replaced the title with the progress string, so it is restored here
                // from the extra or rebuilt as a timestamped default.
                binding.statusText.text = intent.getStringExtra(EXTRA_TITLE)
                    ?: getString(
                        R.string.take_photos_title,
                        SimpleDateFormat("MM.dd.yyyy-HH:mm:ss", Locale.getDefault()).format(Date())
                    )

                binding.loadingBar.visibility = View.INVISIBLE
                binding.contentGroup.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.footerInput.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.searchInput.visibility = View.VISIBLE
                binding.headerText.visibility = View.VISIBLE
                binding.footerProgress.visibility = View.VISIBLE
                binding.retryButton.isClickable = true

                // Force scroll to the end
                binding.scrollContainer.smoothScrollTo(0, binding.scrollContainer.getBottom())
                // Show delete button on images and add button
                adapter.setDeleteVisible(true)
                adapter.setAddVisible(true)
                adapter.notifyDataSetChanged()
                // Triggers stay blocked while confirming; they are unblocked by the add cell or in
                // onDestroy.
                viewModel.blockTriggers()
                // When this countdown runs out the view model emits TimerExpired, which calls
                // sendReport.
                viewModel.startAutoSendCountdown()
            }
        }
    }

    private fun setupViews() {
        binding.contentFrame.visibility = View.VISIBLE
        binding.itemList.adapter = adapter
        // Photos are laid out in two columns.
        binding.itemList.layoutManager = GridLayoutManager(this, 2)
        // actionButton cancels the report and retryButton confirms it.
        binding.actionButton.setOnClickListener { onCancelClicked(it) }
        binding.retryButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        reportClosed = true
        Logger.tag("PGPHOTOREPORT").info("Photo report canceled!")
        viewModel.finishSession("User closed report screen using cancel button")
        finish()
    }

    private fun onConfirmClicked(view: View) {
        Logger.tag("PGPHOTOREPORT").info("Photo report manual confirmation!")
        sendReport()
    }

    private fun showErrorAndClose() {
        reportClosed = true
        Toast.makeText(this, R.string.photo_session_blocked_error, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch while confirming stops the automatic sending
        if (binding.retryButton.isClickable) {
            viewModel.stopAutoSendCountdown()
            binding.footerProgress.visibility = View.INVISIBLE
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showOverLockScreen()
        // Hands the launching intent, which carries the resolution, quality and timeout extras, to
        // the view model.
        viewModel.loadImageConfig(intent)
        sendReportStatus(ReportStatus.REPORT_REQUESTED, "")
        // Views are wired and capture starts only when the check reports true; false or null shows
        // a toast and closes the screen.
        viewModel.photoAllowed.observe(this) { allowed ->
            if (allowed == true) {
                setupViews()
                viewModel.startPhotoSession()
            } else {
                showErrorAndClose()
            }
        }
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.Image -> {
                    adapter.dataSet.add(state.image)
                    // The new bitmap is always appended, so the single inserted item is at the
                    // last index.
                    adapter.notifyItemRangeInserted(adapter.dataSet.size - 1, 1)
                    // Force scroll to the end
                    binding.scrollContainer.smoothScrollTo(0, binding.scrollContainer.getBottom())
                }

                is ViewState.Capturing -> applyScreenState(ReportPhase.IN_PROGRESS)
                is ViewState.Stopped -> applyScreenState(ReportPhase.TO_CONFIRM)
                is ViewState.TimerExpired -> {
                    Logger.tag("PGPHOTOREPORT").info("Photo report send countdown!")
                    sendReport()
                }
                else -> {}
            }
        }
        // View model messages overwrite the summary field; tapping that field clears the message.
        viewModel.message.observe(this) {
            binding.footerInput.setText(it)
        }

        binding.footerInput.setOnClickListener { onSummaryClicked(it) }

        viewModel.captureCountdown.observe(this) { progressValue ->
            binding.loadingBar.max = viewModel.captureTimeout
            bindProgress(binding.loadingBar, progressValue)
        }

        viewModel.autoSendCountdown.observe(this) { progressValue ->
            binding.footerProgress.max = viewModel.captureTimeout
            bindProgress(binding.footerProgress, progressValue)
        }

        intent.getStringExtra(EXTRA_TITLE)?.let {
            binding.statusText.setText(it)
        } ?: binding.statusText.setText(
            getString(
                R.string.take_photos_title,
                SimpleDateFormat("MM.dd.yyyy-HH:mm:ss", Locale.getDefault()).format(Date())
            )
        )

        // A summary extra wins; without one the view model is asked for the last barcode, which
        // can arrive through the message observer.
        intent.getStringExtra(EXTRA_SUMMARY)?.let {
            binding.footerInput.setText(it)
        } ?: viewModel.readLastBarcode()
        intent.getStringExtra(EXTRA_DESCRIPTION)?.let { binding.searchInput.setText(it) }
        // Started last, after every observer above is registered and the fields are filled.
        viewModel.startCheckingPhotoAllowed()
    }

    /**
     * Releases the permission check and unblocks triggers so the blocking set in TO_CONFIRM does
     * not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposePhotoSessionCheck()
        viewModel.unblockTriggers()
    }

    /**
     * The screen always finishes when no longer visible. Only when no photos were kept and no
     * explicit exit ran is the session ended here with a reason.
     */
    override fun onStop() {
        super.onStop()
        if (adapter.dataSet.size == 0 && !reportClosed) {
            viewModel.finishSession("User left the report screen while session was in progress")
        }
        finish()
    }

    private fun onSummaryClicked(view: View) {
        viewModel.clearMessage()
    }

    companion object {

        /**
         * Intent extra keys written by start and read back in onCreate and by loadImageConfig.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUMMARY = "summary"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_RESOLUTION = "resolution"
        const val EXTRA_ENCODING_QUALITY = "encodingQuality"
        const val EXTRA_TIMEOUT = "timeout"
        const val EXTRA_EVENT_REFERENCE_ID = "eventRefrenceId"

        /**
         * Every argument is put into the intent even when null; a null string extra reads back as
         * null, so onCreate falls back to its defaults.
         */
        fun start(
            context: Context,
            title: String? = null,
            summary: String? = null,
            description: String? = null,
            resolution: ImageResolution? = null,
            encodingQuality: Int? = null,
            timeout: Int? = null,
            eventRefrenceId: String? = null
        ) {
            val intent = Intent(context, PhotoReportActivity::class.java).apply {
                // NEW_TASK lets the activity be started from a context that is not an Activity;
                // NEW_DOCUMENT opens it as its own task entry.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SUMMARY, summary)
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_RESOLUTION, resolution)
                putExtra(EXTRA_ENCODING_QUALITY, encodingQuality)
                putExtra(EXTRA_TIMEOUT, timeout)
                putExtra(EXTRA_EVENT_REFERENCE_ID, eventRefrenceId)
            }
            context.startActivity(intent)
        }
    }
}
