package app.font;

/** One font file of a font family (AndroidX FontsContractCompat.FontInfo's weight and italic flag). */
public final class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
