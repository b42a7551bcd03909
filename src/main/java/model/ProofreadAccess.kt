package model

/** Whether the user may proofread the book. */
data class ProofreadAccess(val result: Boolean)
