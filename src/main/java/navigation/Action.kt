package navigation

/** The base of every action a screen sends to its view model. */
abstract class Action
