/*
 * Wraps the result field of a UserProofreadModel in a new ProofreadAccess and copies nothing else
 * from the model.
 */
package com.elritix.data

import com.elritix.data.network.model.UserProofreadModel
import model.ProofreadAccess

internal object BookDataRepositoryCheckAccessOfProofread1 : (UserProofreadModel) -> ProofreadAccess {
        override fun invoke(model: UserProofreadModel): ProofreadAccess = ProofreadAccess(model.result)
    }
