package utils

// Classes that this package's callers name here and that live under another name.
typealias ErrorMessages = errors.ErrorMessages
