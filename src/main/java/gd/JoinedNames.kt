package gd

// Classes that the first commit names in this package and that live under another name.
typealias ProductRequest = product.ProductRequest
