package com.velnolor.app.ui.bookdetail.epoxy_models

import com.velnolor.app.R

/**
 * The mark over the detail cover for a book's age class: books for readers aged 18 or over show
 * the adult mark; other classes show none (0 clears the image).
 */
fun ageClassIcon(ageClass: String): Int =
    if (ageClass.trim().startsWith("18")) R.drawable.ic_book_detail_age_18 else 0
