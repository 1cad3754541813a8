package event

/**
 * Asks for a new login: the poem detail screen closes on it; carries no fields.
 */
class ReLoginEvent
