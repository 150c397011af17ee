package app.compare.model

/** One item of a comparison; the cache keeps them as given. */
class CompareItem
