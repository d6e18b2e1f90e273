package pacs.app.galmenix.com.privacy.config

/**
 * Which product a user agreement is asked for.
 */
object HHProtocolRef {
    /**
     * A value for the ref parameter of HHPrivacySDK.userProtocol.
     */
    const val D2D = "d2d"
}
