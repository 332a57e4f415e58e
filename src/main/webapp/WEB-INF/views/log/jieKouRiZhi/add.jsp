<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>发起方ip <input name="faQFip"></p>
<p>接口名称 <input name="jieKMCh"></p>
<p>请求路径 <textarea name="qingQLJ" rows="2" cols="80"></textarea></p>
<p>请求参数 <textarea name="qingQCSh" rows="2" cols="80"></textarea></p>
<p>请求结果 <textarea name="qingQJG" rows="4" cols="80"></textarea></p>
<p>接口所属类名称 <input name="jieKSShLMCh" size="60"></p>
<p>类主键 <input name="leiZhJ" size="40"></p>
<p>备注 <input name="beizhu" size="60"></p>
<button>保存</button>
</form>
<script>formScreen();</script>
