package voice

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays a chat voice message (a file path or URL), one at a time: a new play stops the last one.
 * onComplete runs when the playback ends or can't start.
 */
object VoicePlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, path: String?, onComplete: () -> Unit) {
        player?.release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path ?: ""))
            mediaPlayer.setOnCompletionListener {
                it.release()
                if (player === it) player = null
                onComplete()
            }
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            mediaPlayer.release()
            player = null
            onComplete()
        }
    }
}
