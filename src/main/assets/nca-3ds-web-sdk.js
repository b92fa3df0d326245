/*
 * Stand-in for the 3-D Secure web SDK script that the challenge pages load (the vendor's script
 * can't be had here). Each function opens a named iframe in the container and posts the access
 * token to the given URL in it, as the 3-D Secure method and challenge requests do.
 */
(function (global) {
  function postInIframe(url, fields, frameName, container, size) {
    var iframe = document.createElement('iframe');
    iframe.name = frameName;
    iframe.id = frameName;
    iframe.style.border = '0';
    iframe.width = size ? size[0] : '0';
    iframe.height = size ? size[1] : '0';
    container.appendChild(iframe);
    var form = document.createElement('form');
    form.method = 'POST';
    form.action = url;
    form.target = frameName;
    Object.keys(fields).forEach(function (name) {
      var input = document.createElement('input');
      input.type = 'hidden';
      input.name = name;
      input.value = fields[name];
      form.appendChild(input);
    });
    container.appendChild(form);
    form.submit();
    return iframe;
  }

  var windowSizes = { '01': ['250', '400'], '02': ['390', '400'], '03': ['500', '600'], '04': ['600', '400'], '05': ['100%', '100%'] };

  global.createIframeAndInit3DSMethod = function (url, threeDSMethodData, frameName, container) {
    return postInIframe(url, { threeDSMethodData: threeDSMethodData }, frameName, container);
  };

  global.createIFrameAndInit3DSChallengeRequest = function (url, creq, windowSize, frameName, container) {
    return postInIframe(url, { creq: creq }, frameName, container, windowSizes[windowSize] || windowSizes['05']);
  };
})(window);
