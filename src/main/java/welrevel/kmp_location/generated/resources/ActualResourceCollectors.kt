/*
 * Maps each resource kind's names to its resources. Every map starts empty, is built once on first
 * read, and is shared whatever the receiver.
 */
package welrevel.kmp_location.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Exposed as a read-only Map, so callers cannot add entries. The LinkedHashMap keeps any entries
 * in insertion order.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      LinkedHashMap<String, DrawableResource>()
}

internal val Res.allStringResources: Map<String, StringResource> by lazy {
      LinkedHashMap<String, StringResource>()
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      LinkedHashMap<String, StringArrayResource>()
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      LinkedHashMap<String, PluralStringResource>()
}

internal val Res.allFontResources: Map<String, FontResource> by lazy {
    LinkedHashMap<String, FontResource>()
}
