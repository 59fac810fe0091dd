package app.presentation.common

/**
 * State holder that Koin hands out, a new one on every request.
 */
class ViewState
