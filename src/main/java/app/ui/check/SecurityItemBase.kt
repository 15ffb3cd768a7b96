package app.ui.check

/**
 * Memberless abstract supertype shared by the security check row holders in this package.
 */
internal abstract class SecurityItemBase
