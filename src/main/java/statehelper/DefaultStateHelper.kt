package statehelper

/** The payment dialog's name for the page state helper. */
typealias DefaultStateHelper = state.StateHelper
