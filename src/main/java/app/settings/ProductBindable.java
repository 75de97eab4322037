package app.settings;

/**
 * The row holder that currently shows a product, as the product records it.
 */
public interface ProductBindable {
}
