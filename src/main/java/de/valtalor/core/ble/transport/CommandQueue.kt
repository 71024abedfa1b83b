/*
 * Holds outgoing write requests and releases them one at a time, each released only after the
 * previous one has been acknowledged. enqueue wraps a request in a Single whose element waits in
 * pending, which holds at most five. sendNext completes the oldest waiting Single with its own
 * request, and that is the subscriber's signal to send it. The sending flag then stays set until
 * requestNext clears it and releases the next element, so callers must call requestNext after each
 * finished send. clearQueue fails every waiting Single with the given error, and replaceCommand
 * clears the queue before enqueueing its request.
 */
package de.valtalor.core.ble.transport

import logging.Logger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import ixnofen.WearableApiWriteRequest

class CommandQueue {

    class CommandQueueLimitReachedException :
        Exception("Command queue is already at maximum capacity! Refusing new command!")

    class CancelledByDisconnectException :
        Exception("Command cancelled by a disconnect!")

    class CancelledByCommandQueueReplaceException :
        Exception("Command cancelled by replace command queue!")

    private data class CommandQueueElement(
        val command: WearableApiWriteRequest,
        val emitter: SingleEmitter<WearableApiWriteRequest>
    )

    companion object {

        private fun clearCommands(queue: CommandQueue, error: Exception) {
            // Locking on the same monitor as sendNext and requestNext keeps an element from being
            // released while the queue is being failed and emptied.
            synchronized(queue.sending) {
                queue.pending.forEach { it.emitter.onError(error) }
                queue.pending.clear()
                Logger.log.info("Command queue cleared")
            }
        }

        private fun enqueueCommand(queue: CommandQueue, command: WearableApiWriteRequest, emitter: SingleEmitter<WearableApiWriteRequest>) {
            // At most five commands may wait in the queue
            if (queue.pending.size >= 5) {
                Logger.log.info("Command queue is full!")
                emitter.onError(CommandQueueLimitReachedException())
            } else {
                val queueItem = CommandQueueElement(
                    command = command,
                    emitter = emitter
                )
                // Disposing the Single before it is released takes its element out of pending, so
                // it is never emitted afterwards.
                emitter.setCancellable { removeCanceled(queue, queueItem) }
                queue.pending.add(queueItem)
                Logger.log.info("New command enqueued")
                queue.sendNext()
            }
        }

        private fun removeCanceled(queue: CommandQueue, queueItem: CommandQueueElement) {
            // remove returns false for an element that sendNext has already polled, so only
            // commands that were still waiting get logged.
            if (queue.pending.remove(queueItem)) {
                Logger.log.info("Command was canceled, removing from Queue")
            }
        }
    }

    private val sending = AtomicBoolean(false)
    private val pending = LinkedBlockingQueue<CommandQueueElement>()

    private fun sendNext() {
        if (pending.isEmpty()) {
            Logger.log.debug("Command queue is empty.")
            return
        }
        synchronized(sending) {
            // Only the caller that flips the flag from false to true releases an element. A
            // concurrent call finds the flag set and leaves its element waiting for the next
            // requestNext.
            if (sending.compareAndSet(false, true)) {
                val element = pending.poll()
                // A cancel or clear can empty pending between the isEmpty check and poll.
                // Resetting the flag here keeps later enqueues from being blocked forever.
                if (element == null) {
                    sending.set(false)
                    Logger.log.debug("Command queue is empty.")
                    return
                }
                Logger.log.debug("Ready to send next command.")
                // Success hands the request to the subscriber. The flag stays true until
                // requestNext is called.
                element.emitter.onSuccess(element.command)
            } else {
                Logger.log.debug("Already sending")
            }
        }
        Logger.log.debug("${pending.size} commands in queue remaining")
    }

    fun requestNext() {
        Logger.log.info("Next element requested")
        synchronized(sending) {
            sending.set(false)
        }
        sendNext()
    }

    /**
     * fromCallable defers the clearing until the Completable is subscribed.
     */
    fun clearQueue(error: Exception = CancelledByCommandQueueReplaceException()): Completable =
        Completable.fromCallable { clearCommands(this, error) }

    fun replaceCommand(command: WearableApiWriteRequest): Single<WearableApiWriteRequest> =
        clearQueue().andThen(enqueue(command))

    /**
     * Single.create runs enqueueCommand on every subscription, so subscribing twice enqueues the
     * request twice.
     */
    fun enqueue(command: WearableApiWriteRequest): Single<WearableApiWriteRequest> =
        Single.create { enqueueCommand(this, command, it) }

}
