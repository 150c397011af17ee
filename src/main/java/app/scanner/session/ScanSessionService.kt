package app.scanner.session

/** Hands a link to the system share sheet. */
interface ScanSessionService {
    fun share(url: String)
}
