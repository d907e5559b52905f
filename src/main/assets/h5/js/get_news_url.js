// Run by the headline page (TopReadFragment) after each load of the news feed: collects the
// addresses of the feed's articles (links ".news-item > a") and returns them one a line.
(function () {
    var links = document.querySelectorAll('.news-item > a');
    var urls = [];
    for (var i = 0; i < links.length; i++) {
        urls.push(links[i].href);
    }
    return urls.join('\n');
})();
