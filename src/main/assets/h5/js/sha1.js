/* h5/js/sha1.js: the local copy that LocalResourceWebViewClient serves in place of the page's own request for it (pages on "webshop" hosts). Placeholder: the library itself is not bundled. */
