package app.scanner.session

/** Hands a link to the system share sheet. */
interface ShareService {
    fun share(url: String)
}
