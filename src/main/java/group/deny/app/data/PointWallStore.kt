package group.deny.app.data

import com.elritix.data.BenefitsRepository
import io.reactivex.Single

/** The point wall list (app.model.PointWallList), under the name PointWallWorker calls. */
internal fun BenefitsRepository.pointWallList(): Single<*> = getPointWallList()
