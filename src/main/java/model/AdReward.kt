package model

/** The ad reward reply; it carries nothing the app reads. */
class AdReward
