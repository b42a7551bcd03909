package app.update;

/**
 * The in-app update service that an UpdateManager is built with. Its calls went with the update
 * requests to UpdateManager.library-internals; the built code only holds it.
 */
public final class InfringementReportClickListener {
}
