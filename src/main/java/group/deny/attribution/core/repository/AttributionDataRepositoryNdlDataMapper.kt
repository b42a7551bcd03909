/*
 * Converts a network response into NdlData by copying ndpid, relation_status and deep_link from
 * its data, in that order.
 */
package group.deny.attribution.core.repository

import group.deny.attribution.core.network.model.NdlDataRespModel
import ndl.NdlData

internal object AttributionDataRepositoryNdlDataMapper : (NdlDataRespModel) -> NdlData {
  override fun invoke(it: NdlDataRespModel): NdlData {
    return with(it) {
      NdlData(
        data.ndpid,
        data.relation_status,
        data.deep_link
      )
    }
  }
}
