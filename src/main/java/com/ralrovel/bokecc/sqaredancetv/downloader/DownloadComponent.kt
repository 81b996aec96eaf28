/*
 * Wraps one TDDownloader, built with the context the component base provides, and exposes
 * queueing, resuming, removal, and progress and state streams of it. Task data is stored as Gson
 * JSON bytes and parsed back only for the music type. Callers reach the single instance through
 * inst(); initLoad passes straight to the downloader.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

import com.google.gson.Gson
import com.ixdatia.android.downloader.DownProgressEvent
import com.ixdatia.android.downloader.DownStateChange
import com.ixdatia.android.downloader.TDDownloadTask
import com.ixdatia.android.downloader.TDDownloader
import com.ixdatia.datasdk.model.MusicModel
import io.reactivex.Observable

/**
 * The app's one downloader: music files, keyed "<mp3id>-mp3", with their DownloadMusicData.
 */
class DownloadComponent private constructor() : AbsComponent() {

    private val gson = Gson()

    /**
     * Serializer: any data object becomes its JSON bytes; null stays null.
     */
    private val downloader = TDDownloader(context, null,
            { data -> data?.let { gson.toJson(it).toByteArray() } },
            { type, bytes ->
                if (type == DownloadType.DATA_TYPE_MUSIC && bytes != null)
                    // Deserializer: only DATA_TYPE_MUSIC bytes are parsed into DownloadMusicData;
                    // any other type, or null bytes, gives null.
                    gson.fromJson(String(bytes), DownloadMusicData::class.java) else null
            })

    fun initLoad() = downloader.initLoad()

    /**
     * Starts the download of the track to its path; a track tried before is run again.
     */
    fun downloadMp3(music: MusicModel) {
        // An mp3id of 42 gives the id "42-mp3", the same form delTask takes.
        val id = music.mp3id + "-mp3"
        val path = music.getPath(context)
        val known = downloader.getTask(id)
        // A known id is resumed rather than added again, so the task keeps the data and path from
        // its first call.
        if (known != null) {
            downloader.resume(known)
            return
        }
        val data = DownloadMusicData(url = music.url, filePath = path, name = music.name, title = music.title,
                downloadId = id, teamName = music.team, mp3name = music.name, mp3id = music.mp3id,
                createTime = System.currentTimeMillis(), mp3Md5Url = music.md5)
        // The url, path and id go both to the task and inside its stored data.
        downloader.addTask(TDDownloadTask(music.url, path, id, DownloadType.DATA_TYPE_MUSIC, data))
    }

    fun observeProgress(): Observable<DownProgressEvent> = downloader.observeProgress().toObservable()

    fun observeState(): Observable<DownStateChange> = downloader.observeState().toObservable()

    /**
     * Stops and forgets the tasks with these ids ("<mp3id>-mp3"), deleting their files.
     */
    fun delTask(ids: ArrayList<String>) = downloader.removeTasks(ids)

    companion object {
        private var instance: DownloadComponent? = null

        // Created lazily on the first inst(); @Synchronized makes concurrent first calls share one
        // instance.
        @JvmStatic
        @Synchronized
        fun inst(): DownloadComponent = instance ?: DownloadComponent().also { instance = it }
    }
}
