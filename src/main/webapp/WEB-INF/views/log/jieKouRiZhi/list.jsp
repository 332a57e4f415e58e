<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">接口名称 <input name="jieKMCh"> 发起方ip <input name="faQFip"> <button>查询</button></form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['发起方ip', 'faQFip'], ['接口名称', 'jieKMCh'], ['请求路径', 'qingQLJ'], ['请求参数', 'qingQCSh'], ['创建时间', 'chuangJShJ']]);</script>
