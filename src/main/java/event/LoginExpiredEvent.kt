package event

/**
 * Posted when the server answers that the login has expired; carries no fields.
 */
class LoginExpiredEvent
