package app.account2;

public final class TimedCounter {
   public final long timestamp;
   public int count;

   public TimedCounter(long timestamp) {
      this.timestamp = timestamp;
      // Creation counts as the first hit, so count starts at 1.
      this.count = 1;
   }

   /** When the first attempt of the current window was made. */
   public long getFirstAttemptAt() {
      return timestamp;
   }
}
