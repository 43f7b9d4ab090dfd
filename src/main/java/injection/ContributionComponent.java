package injection;

/** The fragment component as ContributionFragment's injector: its Hilt base class casts the component to it (no members to inject). */
public interface ContributionComponent {
}
