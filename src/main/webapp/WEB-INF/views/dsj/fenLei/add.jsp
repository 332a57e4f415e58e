<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>名称 <input name="name"></p>
<p>排序 <input name="paiX" type="number" value="0"></p>
<button>保存</button>
</form>
<script>formScreen();</script>
