package callback

/**
 * What UpdateDownloader reports to the update alert while it fetches a new version: the progress in
 * percent, the saved package's path, or a failure.
 */
interface UpdateCallback {
    fun onSuccess(apkUrl: String)

    fun onProgress(progress: Int)

    fun onFailure()
}
