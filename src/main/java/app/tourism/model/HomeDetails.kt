package app.tourism.model

/**
 * Home page data
 * @param tours List of tours for home page
 * @param cities List of cities
 * @param popularRouts List of popular routs
 * @param objects List of [ObjectDetails]
 * @param objectsFilter List of [ObjectFilter]
 * @param error Error message if required
 */
data class HomeDetails(
  val tours: List<Tour>,
  val cities: List<City>,
  val popularRouts: List<PopularRoute>,
  val objects: List<ObjectDetails>,
  var objectsFilter: List<ObjectFilter>,
  val error: String?
)
