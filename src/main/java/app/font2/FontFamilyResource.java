package app.font2;

import androidx.core.content.res.FontResourcesParserCompat;

/** A font family read from XML resources (AndroidX FontResourcesParserCompat.FontFamilyFilesResourceEntry). */
public final class FontFamilyResource {
    public final FontResourcesParserCompat.FontFamilyFilesResourceEntry entry;

    public FontFamilyResource(FontResourcesParserCompat.FontFamilyFilesResourceEntry entry) {
        this.entry = entry;
    }
}
