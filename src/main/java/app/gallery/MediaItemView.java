package app.gallery;

/**
 * The holder that currently shows a gallery item, as the item records it.
 */
public interface MediaItemView {
}
