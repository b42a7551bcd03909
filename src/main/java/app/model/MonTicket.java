/*
 * Immutable wrapper for a single month ticket count, with value equality on that one int.
 */
package app.model;

public final class MonTicket {
   public final int monthTicketNumber;

   public MonTicket(int monthTicketNumber) {
      this.monthTicketNumber = monthTicketNumber;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MonTicket)) {
         return false;
      } else {
         MonTicket that = (MonTicket)other;
         return this.monthTicketNumber == that.monthTicketNumber;
      }
   }

   @Override
   public int hashCode() {
      // The int itself is the hash, as Integer.hashCode would give. A count of 5 hashes to 5, and
      // equal counts always hash alike.
      return this.monthTicketNumber;
   }

   @Override
   public String toString() {
      return new StringBuilder("MonTicket(monthTicketNumber=").append(this.monthTicketNumber).append(")").toString();
   }
}
