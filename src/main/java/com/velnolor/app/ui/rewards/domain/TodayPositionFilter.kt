/*
 * Matches a check-in day whose date equals the group's today date.
 */
package com.velnolor.app.ui.rewards.domain

import app.model.CheckInDay

class TodayPositionFilter(private val group: CheckInGroup) : (CheckInDay) -> Boolean {
    override fun invoke(day: CheckInDay) = day.date == group.todayDate
}
