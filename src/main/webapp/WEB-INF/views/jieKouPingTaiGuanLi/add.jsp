<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>平台名称 <input name="pingTMCh"></p>
<p>使用协议 <input name="shiYXY"></p>
<p>平台描述 <textarea name="pingTMSh" rows="3" cols="80"></textarea></p>
<p>是否可用 <input name="shiFKY"></p>
<p>联系人 <input name="lianXR"></p>
<p>联系电话 <input name="lianXDH"></p>
<button>保存</button>
</form>
<script>formScreen();</script>
