package app.tourism.model

/**
 * Guest card
 * @param barcode Barcode
 * @param barcodeNumber Barcode number
 * @param partners List of partners
 * @param filter List of partner filters
 * @param error Error message if required
 */
data class GuestCard(
  val barcode: String,
  val barcodeNumber: String,
  val partners: List<Partner>?,
  val filter: List<PartnersFilter>?,
  val error: String? = null
)
