package app.model

/** The app's version check result; the reply carries nothing the app reads. */
class AppVersion
