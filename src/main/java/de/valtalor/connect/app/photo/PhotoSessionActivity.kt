/*
 * Runs a photo report screen whose view model drives it through LiveData, switching it between a
 * sending stage and a confirmation stage. isReady either sets up the views or closes the screen
 * with a failure toast. Events then append photos to the grid, switch the stage, or send the
 * report when the countdown event arrives. Sending saves every bitmap as a JPEG, passes the saved
 * results and the on-screen texts to the view model, and finishes the activity. The screen also
 * finishes whenever it is stopped.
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityPhotoSessionBinding
import de.valtalor.core.services.cloud.model.PhotoReportData
import de.valtalor.keyboard.R
import app.bluetooth.ImageStorage
import logging.Logger
import java.util.Locale

class PhotoSessionActivity : ComponentActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen; the "title" and
         * "description" extras are read back in onCreate and in applyStage, and a null leaves the
         * layout text in place.
         */
        fun start(context: Context, title: String? = null, description: String? = null) {
            val intent = Intent(context, PhotoSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            context.startActivity(intent)
        }
    }

    /**
     * Tapping the trailing add slot calls release and then refreshState on the view model, in that
     * order.
     */
    private val imgAdapter = PhotoAdapter(onAddItemClicked = {
        viewModel.release()
        viewModel.refreshState()
    })

    private val viewModel by viewModels<PhotoSessionViewModel>()

    enum class Stage {
        IN_PROGRESS,
        TO_CONFIRM,
    }

    private lateinit var binding: ActivityPhotoSessionBinding

    @SuppressLint("NotifyDataSetChanged")
    private fun applyStage(stage: Stage) {
        when (stage) {
            Stage.IN_PROGRESS -> {

                binding.titleText.text = getString(R.string.photo_session_report_sending)

                //controls
                binding.uploadProgress.isVisible = true
                // isInvisible keeps each hidden control's space in the layout, so the screen does
                // not reflow while sending.
                binding.sendButton.isInvisible = true
                binding.retakeButton.isInvisible = true
                binding.statusText.isInvisible = true
                binding.addPhotoButton.isInvisible = true
                binding.descriptionText.isInvisible = true
                binding.photoCounter.isInvisible = true
                binding.countdownProgress.isInvisible = true
                // This flag also marks the stage: dispatchTouchEvent reports touches to the view
                // model only while it is true.
                binding.confirmButton.isClickable = false

                //display
                binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
                imgAdapter.showDelete = false
                imgAdapter.showAddItem = false
                imgAdapter.notifyDataSetChanged()
            }

            Stage.TO_CONFIRM -> {
                // With no title extra, the title falls back to a default string filled with the
                // current time in month.day.year-hour:minute:second form.
                binding.titleText.text =
                        intent.getStringExtra("title") ?: getString(
                                R.string.photo_session_default_title,
                                java.text.SimpleDateFormat("MM.dd.yyyy-HH:mm:ss", Locale.getDefault())
                                        .format(java.util.Date())
                        )

                //controls
                binding.uploadProgress.isInvisible = true
                binding.sendButton.isVisible = true
                binding.retakeButton.isVisible = true
                binding.statusText.isVisible = true
                binding.addPhotoButton.isVisible = true
                binding.descriptionText.isVisible = true
                binding.photoCounter.isVisible = true
                binding.countdownProgress.isVisible = true
                binding.confirmButton.isClickable = true

                //display
                binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
                imgAdapter.showDelete = true
                imgAdapter.showAddItem = true
                imgAdapter.notifyDataSetChanged()
                // The countdown and auto-confirm start only here, each time the TO_CONFIRM stage
                // is applied.
                viewModel.startCountdown()
                viewModel.startAutoConfirm()
            }
        }
    }

    /**
     * Title, description and summary come from the views, so the report carries whatever they show
     * at that moment; with no photos only a warning is logged, and finish() runs in both cases.
     */
    private fun sendReport() {
        if (imgAdapter.dataSet.size > 0) {
            val title = binding.titleText.text.toString()
            val description = binding.descriptionText.text.toString()
            val comment = binding.statusText.text.toString()
            // Each bitmap is saved on the calling thread at JPEG quality 90; filterIsInstance
            // keeps only String results, so with 3 photos and one save returning null, 2 URLs are
            // sent while the log line below still reports 3 images.
            val photos = imgAdapter.dataSet.map { bitmap -> ImageStorage.saveJpeg(bitmap, this, 90) }
            val photosList = photos.filterIsInstance<String>()

            viewModel.sendReport(PhotoReportData(title = title, description = description, summary = comment, imagesUrls = photosList))

            Logger.tag("PGPHOTOREPORT").info("Photo report sent with ${imgAdapter.dataSet.size} images!")
        } else {
            Logger.tag("PGPHOTOREPORT").warn("Photo report not sent without images!")
        }
        finish()
    }

    /**
     * When showAddItem is true, the adapter adds one position after the photos for the add slot;
     * for example, 2 photos give an item count of 3, with position 2 being the add slot.
     */
    private class PhotoAdapter(
            val dataSet: ArrayList<Bitmap> = ArrayList(),
            var showDelete: Boolean = true,
            var showAddItem: Boolean = false,
            private val onAddItemClicked: () -> Unit = {}
    ) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PhotoViewHolder {
            return PhotoViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.photo_view_holder, viewGroup, false))
        }

        override fun onBindViewHolder(viewHolder: PhotoViewHolder, position: Int) {
            // A position at or past dataSet.size can only occur while the add slot is counted.
            if (showAddItem) {
                if (position < dataSet.size) {
                    bindPhoto(viewHolder)
                } else {
                    // trailing "add" slot
                    viewHolder.imageView.setImageResource(R.drawable.ic_baseline_add_24)
                    viewHolder.deleteIcon.isVisible = false
                    viewHolder.imageView.setOnClickListener {
                        onAddItemClicked()
                    }
                }
            } else {
                bindPhoto(viewHolder)
            }
        }

        private fun bindPhoto(holder: PhotoViewHolder) {
            // At bind time bindingAdapterPosition matches the position passed to onBindViewHolder.
            holder.imageView.setImageBitmap(dataSet[holder.bindingAdapterPosition])
            if (showDelete) {
                holder.deleteIcon.isVisible = true
                holder.deleteIcon.setOnClickListener {
                    // The position is read again at click time because earlier removals shift the
                    // rows; NO_POSITION means the holder is no longer bound to an item, so the
                    // click is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    dataSet.removeAt(position)
                    this.notifyItemRemoved(position)
                }
            } else {
                holder.deleteIcon.isVisible = false
            }
        }

        override fun getItemCount(): Int {
            return if (showAddItem) {
                dataSet.size + 1
            } else {
                dataSet.size
            }
        }


        class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The !! makes holder creation fail at once if the inflated layout lacks either view.
             */
            val imageView: ImageView = view.findViewById<ImageView>(R.id.image)!!
            val deleteIcon: ImageView = view.findViewById<ImageView>(R.id.delete_icon)!!
        }
    }

    /**
     * This runs only after isReady reports true, so the grid gets no adapter until then; it shows
     * two columns.
     */
    private fun setupViews() {
        binding.photoSection.isVisible = true
        binding.photoRecycler.also {
            it.adapter = imgAdapter
            it.layoutManager = GridLayoutManager(this, 2)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onCancelClicked(v: View) {
        Logger.tag("PGPHOTOREPORT").info("Photo report canceled!")
        finish()
    }

    /**
     * A manual confirmation takes the same send path as the countdown event.
     */
    private fun onConfirmClicked(v: View) {
        Logger.tag("PGPHOTOREPORT").info("Photo report manual confirmation!")
        sendReport()
    }

    /**
     * Tapping the status text asks the view model to clear it by passing an empty string.
     */
    private fun onAddClicked(v: View) {
        viewModel.clearStatus("")
    }

    private fun showSendFailed() {
        // The failure toast is short, and the screen closes right after it.
        Toast.makeText(this, R.string.glove_connect_toast_transfer_failed, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Any touch anywhere in the confirmation stage is reported to the view model and hides the
     * countdown bar; the event then goes on to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (binding.confirmButton.isClickable) {
            viewModel.onTouched()
            binding.countdownProgress.isInvisible = true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ImageStorage is initialised here, before any event can lead to sendReport saving JPEGs.
        ImageStorage.init(this)

        viewModel.isReady.observe(this) {
            if (it == true) {
                setupViews()
                viewModel.refreshState()
            } else {
                showSendFailed()
            }
        }
        viewModel.events.observe(this) { event ->
            event ?: return@observe
            when (event) {
                is PhotoSessionViewModel.Event.PhotoAdded -> {
                    imgAdapter.dataSet.add(event.photo)
                    // Only the new photo row is notified; it takes index size-1, and any add slot
                    // moves one position down behind it.
                    imgAdapter.notifyItemInserted(imgAdapter.dataSet.size - 1)
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)

                }
                PhotoSessionViewModel.Event.InProgress -> {
                    applyStage(Stage.IN_PROGRESS)
                }
                PhotoSessionViewModel.Event.ToConfirm -> {
                    applyStage(Stage.TO_CONFIRM)
                }
                PhotoSessionViewModel.Event.CountdownStarted -> {
                    Logger.tag("PGPHOTOREPORT").info("Photo report send countdown!")
                    // Receiving CountdownStarted sends the report immediately and so closes the
                    // screen.
                    sendReport()
                }
            }
        }
        viewModel.statusText.observe(this) { text ->
            binding.statusText.text = text
        }
        binding.statusText.setOnClickListener(::onAddClicked)

        viewModel.uploadProgress.observe(this) {
            // Both progress bars use a max of 3000 and animate to each emitted value.
            binding.uploadProgress.max = 3000
            binding.uploadProgress.animate(it)
        }

        viewModel.countdownProgress.observe(this) {
            binding.countdownProgress.max = 3000
            binding.countdownProgress.animate(it)
        }
        viewModel.initialize()

        // The extras are applied after initialize(), overwriting the title and description views
        // when they are present.
        intent.getStringExtra("title")?.let { binding.titleText.text = it }
        intent.getStringExtra("description")?.let { binding.descriptionText.text = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is paused before it is released.
        viewModel.pause()
        viewModel.release()
    }

    override fun onStop() {
        super.onStop()
        // Finishing in onStop means that leaving the screen for any reason ends the session, and
        // onDestroy then pauses and releases the view model.
        finish()
    }
}
