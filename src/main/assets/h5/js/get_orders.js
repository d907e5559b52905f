// Run in the hidden Taobao "my orders" page (coupon home, titled browser, mall browser) once it
// has loaded: collects the order numbers the page's order links carry (bizOrderId=... or
// orderId=...) and hands them to the app (TaobaoOrderInterface.setTaobaoOrders).
(function () {
    var html = document.documentElement.innerHTML;
    var re = /(?:bizOrderId|orderId)=(\d+)/g;
    var ids = [];
    var m;
    while ((m = re.exec(html)) !== null) {
        if (ids.indexOf(m[1]) < 0) {
            ids.push(m[1]);
        }
    }
    window.MallInterface.setTaobaoOrders(ids);
})();
