/*
 * Immutable pair of a check-in record and a mission record, built once both requests finish, with
 * value equality over both fields.
 */
package com.velnolor.app.ui.rewards;

import java.util.Objects;

import app.model.Benefits;
import app.model.WelfareSign;

public final class MissionPage {

    public final WelfareSign checkIn;
    public final Benefits mission;

    public MissionPage(WelfareSign checkIn, Benefits mission) {
        this.checkIn = checkIn;
        this.mission = mission;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionPage)) {
            return false;
        }
        MissionPage other = (MissionPage) o;

        WelfareSign otherCheckIn = other.checkIn;
        // Objects.equals keeps equality null-safe: two pages whose check-ins are both null still
        // compare equal when their missions match.
        if (!Objects.equals(checkIn, otherCheckIn)) {
            return false;
        }
        if (!Objects.equals(mission, other.mission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on both fields, so it needs them non-null; for hashes
        // 2 and 5 it returns 2 * 31 + 5 = 67.
        int hashSoFar = checkIn.hashCode() * 31;
        return mission.hashCode() + hashSoFar;
    }

    @Override
    public final String toString() {
        // Yields, for example, MissionPage(checkIn=A, mission=B) when the fields print as A and B;
        // it also needs both fields non-null.
        StringBuilder descriptionBuilder = new StringBuilder();
        String className = "MissionPage(";
        descriptionBuilder.append(className);

        String checkInLabel = "checkIn=";
        descriptionBuilder.append(checkInLabel);

        String checkInString = checkIn.toString();
        descriptionBuilder.append(checkInString);

        String separator = ", ";
        descriptionBuilder.append(separator);

        String missionLabel = "mission=";
        descriptionBuilder.append(missionLabel);

        String missionString = mission.toString();
        descriptionBuilder.append(missionString);

        char closingParen = ')';
        descriptionBuilder.append(closingParen);

        String description = descriptionBuilder.toString();
        return description;
    }
}
