package entity

/** A subscription product of the reader's payment list; price is in cents. */
class Product(val id: String, val period: String, val price: Int) {
  var currency: String = "USD"
  var coins: String = ""
  var premium: String = ""
}
