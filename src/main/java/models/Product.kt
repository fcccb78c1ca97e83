package models

/** The name the upgrade dialog reads a store product by. */
typealias Product = ProductModel
