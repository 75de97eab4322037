/* Stands in for Crashlytics' BreadcrumbHandler under its obfuscated name, the handler the bundled
 * app.crash.breadcrumbs registrars take; nothing is called on it there. */
package b7;

public interface p_2 {
}
