package event

/**
 * The account was logged off: the main screen ends the session; carries no fields.
 */
class EventLogOff
