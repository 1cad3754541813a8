package event

/**
 * Closes the collections screen; carries no fields.
 */
class EventClose
