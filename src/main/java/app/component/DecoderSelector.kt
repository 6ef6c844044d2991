/*
 * Holds codec-related callbacks and a coroutine helper. rankCodec scores a CodecInfo by its name,
 * release hands an object to its own release method, and getDecoderList returns the value read
 * from the supplier held by FlagSupplier.INSTANCE. The companion keeps shared instances and a
 * Dispatcher(1). receiveAndCollect forwards channel elements into a FlowCollector until the
 * channel closes.
 */
package app.component

import app.callback.Callback
import app.flags.FlagSupplier
import app.measurement.DefaultConfig
import app.measurement.ValueProvider
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class DecoderSelector : Consumer, CodecScorer, Callback, ValueProvider {
    // Software codecs rank first; before API 26 the raw MTK audio decoder ranks last.
    override fun rankCodec(o: Any): Int {
        val codecInfo: CodecInfo = o as CodecInfo
        val pattern: Pattern? = CodecUtils.pattern
        val str: String = codecInfo.name
        val startsWith = str.startsWith("OMX.google")
        var i = 0
        // Examples: "c2.android.mp3.decoder" gives 1, "OMX.MTK.AUDIO.DECODER.RAW" gives -1 on SDK
        // 25 and 0 on SDK 26, and any other name gives 0.
        if (!startsWith && !str.startsWith("c2.android")) {
            if (DeviceInfo.sdkInt < 26) {
                if (str != "OMX.MTK.AUDIO.DECODER.RAW") {
                    return 0
                }
                i = -1
            }
        } else {
            i = 1
        }
        return i
    }

    override fun release(o: Any) {
        (o as Releasable).release()
    }

    override fun getDecoderList(): Any {
        val companion = DefaultConfig.knownValues
        
        // The result is whatever readValue returns, unconverted.
        val perValue =  FlagSupplier.INSTANCE.get()
        val con = perValue.readValue()
        
        return con
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = DecoderSelector()
        @JvmField
        val DISPATCHER = Dispatcher(1)
        @JvmField
        val SECONDARY_INSTANCE = DecoderSelector()
        @JvmField
        val TERTIARY_INSTANCE = DecoderSelector()

        // Emits every element received from the channel; when consume is set the channel is cancelled afterwards.
        @JvmStatic
        suspend fun <T> receiveAndCollect(
            flowCollector: FlowCollector<T>,
            channel: ReceiveChannel<T>,
            consume: Boolean
        ) {
            // Set only when the body throws, so the finally block can tell a failure from normal
            // completion.
            var cause: Throwable? = null
           
            try {
                val channel2 = channel
                var maybeReceive = channel2.receiveCatching()
                // receiveCatching reports closure as a result rather than throwing, so the loop
                // ends cleanly when the channel closes.
                while (!maybeReceive.isClosed) {
                    flowCollector.emit(maybeReceive.getOrThrow())
                    maybeReceive = channel2.receiveCatching()
                }
                // A channel closed with a cause surfaces here and is rethrown to the caller.
                val exceptionOrNull = maybeReceive.exceptionOrNull()
                if (exceptionOrNull != null) {
                    throw exceptionOrNull
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    var cancellation: CancellationException? = null
                    if (cause != null) {
                        // An existing cancellation is passed through unchanged; any other failure
                        // is wrapped so the cancel call gets a CancellationException carrying it.
                        cancellation = cause as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(cause)
                        }
                    }
                    // On normal completion cancellation stays null.
                    channel.cancel(cancellation)
                }
            }
        }
    }
}
