package gd

// Classes that this package's callers name here and that live under another name.
typealias ProductRequest = product.ProductRequest
