/*
 * Resolves resource paths under one fixed module folder and groups accessors into empty namespace
 * objects.
 */
package welrevel.kmp_location.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Entry point for this module's generated resource accessors.
 */ 
@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * The path is appended unchanged, so "a.txt" reads
   * composeResources/welrevel.kmp_location.generated.resources/a.txt.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/welrevel.kmp_location.generated.resources/$path")

  /**
   * Uses the same prefixing as readBytes, but returns a URI string without reading.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/welrevel.kmp_location.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
