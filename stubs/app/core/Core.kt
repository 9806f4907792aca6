/*
 * Stand-in for library internals that R8 merged into app/screen (ScreenBuilder, TransferHandler,
 * VolleyHelper, WebPageState) and the decompiler renamed into this package: a media-source event
 * dispatcher, a dependency-injection component and its builder, a request pipeline, a web
 * controller, data sources. They are not public API of any served library under these names; these
 * are the smallest declarations those files compile against, and the app never reaches them.
 */
package app.core

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

// Components (ScreenBuilder, TransferHandler)
open class RootComponent
class CallbackModule
class ImageModule
class InputModule
class ListModule
class SourceModule
class TextModule
class ModeModule(val mode: Int)
interface ScreenComponent

interface ComponentBuilder {
    fun setSource(sourceModule: SourceModule): ComponentBuilder
    fun setCallback(callbackModule: CallbackModule): ComponentBuilder
    fun build(): ScreenComponent
}

class ScreenComponentImpl(vararg val modules: Any?) : ScreenComponent

class ChildComponent(val root: RootComponent, val context: Context, val name: String, val request: app.client.RequestInfo)

// Request pipeline and its client (TransferHandler)
class ClientOptions
class ClientMonitor
class Flag

object Flags {
    @JvmField
    val CLIENT_FLAG = Flag()
}

class ClientDefaults(private val value: String) {
    fun read(): Any = value

    companion object {
        @JvmField
        val SETTING = ClientDefaults("")
    }
}

class ApiClient(val context: Context, val options: ClientOptions, val setting: String?, val monitor: ClientMonitor) {
    companion object {
        @JvmField
        val shared = Any()
    }
}

class RequestParams
class RequestConfig
class RequestTarget
class RequestException(message: String) : RuntimeException(message)
class ProcessingException(message: String) : RuntimeException(message)

interface RequestExecutor {
    fun execute(params: RequestParams, config: RequestConfig, target: RequestTarget): Any?
}

class Pipeline(@JvmField val executor: RequestExecutor)

interface ResultFunction {
    fun apply(input: Any?): Any?
}

// Media-source events (TransferHandler)
class SourceId
class LoadInfo

class LoadData(@JvmField val kind: Int, @JvmField val detail: Any?, @JvmField val startTime: Long, @JvmField val endTime: Long)

interface SessionEventListener

interface LoadEventListener {
    fun onLoadStarted(sourceId: SourceId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCompleted(sourceId: SourceId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCanceled(sourceId: SourceId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadError(index: Int, sourceId: SourceId?, loadInfo: LoadInfo, loadData: LoadData, error: IOException, canceled: Boolean)
    fun onFormatChanged(sourceId: SourceId?, loadData: LoadData)
}

/** Hands load events to its listeners. */
class LoadDispatcher(@JvmField val handlers: MutableList<LoadEventListener>, @JvmField val id: SourceId?) {
    fun dispatchStarted(info: LoadInfo, data: LoadData) = handlers.forEach { it.onLoadStarted(id, info, data) }
    fun dispatchCompleted(info: LoadInfo, data: LoadData) = handlers.forEach { it.onLoadCompleted(id, info, data) }
    fun dispatchCanceled(info: LoadInfo, data: LoadData) = handlers.forEach { it.onLoadCanceled(id, info, data) }
    fun dispatchError(info: LoadInfo, data: LoadData, error: IOException, canceled: Boolean) =
        handlers.forEach { it.onLoadError(0, id, info, data, error, canceled) }
    fun dispatchFormatChanged(data: LoadData) = handlers.forEach { it.onFormatChanged(id, data) }
}

class SessionDispatcher(@JvmField val handlers: MutableList<SessionEventListener>, @JvmField val id: SourceId?)

/** A group of media sources whose child ids, times and indexes it maps. */
open class MediaGroup {
    @JvmField
    val loadDispatcher = LoadDispatcher(ArrayList(), null)
    @JvmField
    val sessionDispatcher = SessionDispatcher(ArrayList(), null)

    open fun mapTime(child: Any?, time: Long): Long = time
    open fun mapId(child: Any?, id: SourceId): SourceId? = id
    open fun mapIndex(child: Any?): Int = 0
}

object Util {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

// Pages and web loading (VolleyHelper, WebPageState)
class PageOwner
class PageType
class LoadResult
class EventPayload
class Token

object TokenHolder {
    @JvmField
    val DEFAULT = Token()
}

object LeadingMarker

object TrailingMarker

class ControllerState {
    @JvmField
    var result: LoadResult? = null
}

/** A web loader: its state, and a signal set once a load finished. */
open class WebController {
    @JvmField
    val state = ControllerState()
    @JvmField
    val loadedSignal = AtomicReference<Boolean>()

    open fun finishLoad(url: String, success: Boolean) {}
}

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable)
}

interface ValueReceiver {
    fun accept(value: Any?)
}

interface FileSupplier {
    fun getCacheFile(): File
}

// Data sources (VolleyHelper)
interface DataSource

interface SourceFactory {
    fun open(): DataSource
}

object SourceBase {
    const val DEFAULT_SIZE = 8192
}

class ByteArraySource(val data: ByteArray) : DataSource

/** The bytes of first, then those of rest. */
class JoinedSource(val first: DataSource, val firstSize: Int, val rest: DataSource) : DataSource
